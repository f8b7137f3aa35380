/*
 * An empty public class with no members and no behaviour.
 */
package com.example.noarmor.item;

public class ServantModeHandler {
}
