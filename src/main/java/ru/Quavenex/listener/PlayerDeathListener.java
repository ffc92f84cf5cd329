/*
 * Counts clan kills and deaths while an event is STARTED. When a clan member is killed by a member
 * of another clan and the killer stands in the event region, the killer's clan gets one kill and
 * the victim's clan gets one death in the manager's maps.
 */
package ru.Quavenex.listener;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

import ru.Quavenex.NClans;
import ru.Quavenex.NMascot;
import ru.Quavenex.clans.Clan;
import ru.Quavenex.state.States;
import ru.Quavenex.util.RegionUtil;

public class PlayerDeathListener implements Listener {
    
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        if (NMascot.getInstance().getMascotManager().getMascot() != null && NMascot.getInstance().getMascotManager().getState() == States.STARTED) {
            if(event.getEntity().getKiller() != null && NClans.getInstance().getClanManager().getPlayerClan(event.getEntity().getName()) != null) {
                Clan playerClan = NClans.getInstance().getClanManager().getPlayerClan(event.getEntity().getName());
                if(NClans.getInstance().getClanManager().getPlayerClan(event.getEntity().getKiller()) != null) {
                    Clan killerClan = NClans.getInstance().getClanManager().getPlayerClan(event.getEntity().getKiller().getName());
                    // Clans are compared by reference, and only the killer's position is checked.
                    // For example, a clan A member inside the region who kills a clan B member
                    // outside it adds one kill to A and one death to B.
                    if (playerClan != killerClan && (RegionUtil.isPlayerInRegion(event.getEntity().getKiller(), NMascot.getInstance().getMascotManager().getRegionName()))) {
                        NMascot.getInstance().getMascotManager().getKillsMap().put(killerClan, NMascot.getInstance().getMascotManager().getKillsMap().getOrDefault(killerClan, 0) + 1);
                        NMascot.getInstance().getMascotManager().getDeathMap().put(playerClan, NMascot.getInstance().getMascotManager().getDeathMap().getOrDefault(playerClan, 0) + 1);
                    }
                }
            }
        }
    }
    
}
