/*
 * Stand-in for the IM client library's PersistFlag: stored only, or stored and counted as unread.
 */
package cn.wildfirechat.message.core;

/**
 * Lacks the library's No_Persist and Transparent flags.
 */
public enum PersistFlag {
    Persist,
    Persist_And_Count
}
