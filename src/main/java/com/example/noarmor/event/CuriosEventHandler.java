/*
 * Declares a public class with no fields, methods or event handlers.
 */
package com.example.noarmor.event;

public class CuriosEventHandler {
}
