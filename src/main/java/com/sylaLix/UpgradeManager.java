/*
 * An empty class with no fields or methods.
 */
package com.sylaLix;

public class UpgradeManager {
}
