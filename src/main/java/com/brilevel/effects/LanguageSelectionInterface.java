/*
 * Empty interface, which the activity implements and passes to the adapter.
 */
package com.brilevel.effects;

public interface LanguageSelectionInterface {
}
