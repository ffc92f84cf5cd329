/*
 * Enum with the single constant STARTED, which bundles a name, the IBossBar used as the mascot bar
 * and an EventBossBar built from that name. Enum constants exist once per JVM, so setName and
 * setMascotBar change what every user of STARTED sees.
 */
package ru.Quavenex.state;

import ru.Quavenex.bossbar.EventBossBar;
import ru.Quavenex.bossbar.IBossBar;
import ru.Quavenex.bossbar.impl.StartBossbar;

public enum States {
    STARTED("started", new StartBossbar());

    private String name;
    private IBossBar bossBar;
    private final EventBossBar eventBossBar;

    States(String name, IBossBar bossBar) {
        this.name = name;
        this.bossBar = bossBar;
        this.eventBossBar = new EventBossBar(name);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public IBossBar getMascotBar() {
        return bossBar;
    }

    public void setMascotBar(IBossBar bossBar) {
        this.bossBar = bossBar;
    }

    public EventBossBar getEventBossBar() {
        return eventBossBar;
    }
}
