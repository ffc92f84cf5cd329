/*
 * Adds each player who joins during a STARTED event to that event's boss bar, so late joiners see
 * the same bar as players who were online at the start.
 */
package ru.Quavenex.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ru.Quavenex.NMascot;
import ru.Quavenex.state.States;

public class PlayerJoinListener implements Listener {
    
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (NMascot.getInstance().getMascotManager().getMascot() != null && NMascot.getInstance().getMascotManager().getState() == States.STARTED) {
            NMascot.getInstance().getMascotManager().getState().getMascotBar().getBossBar().addPlayer(event.getPlayer());
        }
    }

}
