/*
 * A check that an outside plug-in a hook needs is present.
 */
package ru.Quavenex.hook;

public interface IHook {
    
    boolean initialized();
    
}
