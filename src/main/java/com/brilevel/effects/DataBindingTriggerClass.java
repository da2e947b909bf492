/*
 * Empty class that exists only to carry the BindingBuildInfo annotation.
 */
package com.brilevel.effects;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
