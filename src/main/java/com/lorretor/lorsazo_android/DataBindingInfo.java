/*
 * Marker class that carries the data binding build annotation and has no members.
 */
package com.lorretor.lorsazo_android;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
