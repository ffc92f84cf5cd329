/*
 * Acts on move events only while an event is STARTED and the mascot has a location. It handles
 * only players in the mascot's world who changed position inside the event region. For those
 * players it turns off god mode through whichever core plugin CoreHook names: CMI, or otherwise
 * Essentials.
 */
package ru.Quavenex.listener;

import com.Zrips.CMI.CMI;
import com.Zrips.CMI.Containers.CMIUser;
import com.earth2me.essentials.Essentials;
import com.earth2me.essentials.User;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import ru.Quavenex.NMascot;
import ru.Quavenex.hook.impl.CoreHook;
import ru.Quavenex.state.States;
import ru.Quavenex.util.RegionUtil;

public class PlayerMoveListener implements Listener {
    
    // Disables god mode for players moving inside the event region
    @EventHandler
    public void onMove(PlayerMoveEvent e) {
        if (NMascot.getInstance().getMascotManager().getMascot() != null && NMascot.getInstance().getMascotManager().getState() == States.STARTED) {
            if(NMascot.getInstance().getMascotManager().getMascot().getLocation() != null) {
                // Worlds are compared by reference, and players in other worlds are skipped before
                // the region lookup.
                if (e.getPlayer().getWorld() == NMascot.getInstance().getMascotManager().getMascot().getLocation().getWorld()) {
                    // Only a change of x, y or z counts, so turning the head in place does
                    // nothing.
                    if (e.getFrom().getX() != e.getTo().getX() || e.getFrom().getY() != e.getTo().getY() || e.getFrom().getZ() != e.getTo().getZ()) {
                        if ((RegionUtil.isPlayerInRegion(e.getPlayer(), NMascot.getInstance().getMascotManager().getRegionName()))) {
                            // Any core name other than CMI, ignoring case, takes the Essentials
                            // branch.
                            if (new CoreHook().getCore().equalsIgnoreCase("CMI")) {
                                CMIUser player = CMI.getInstance().getPlayerManager().getUser(e.getPlayer());
                                if(player.isGod())
                                    player.setTgod(0L, false);
                            } else {
                                final User player = Essentials.getPlugin(Essentials.class).getUser(e.getPlayer());
                                if (player.isGodModeEnabled())
                                    player.setGodModeEnabled(false);
                            }
                        }
                    }
                }
            }
        }
    }
    
}
