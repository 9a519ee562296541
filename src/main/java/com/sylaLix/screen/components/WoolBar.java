/*
 * Declares an empty class with no fields or methods.
 */
package com.sylaLix.screen.components;

public class WoolBar {
}
