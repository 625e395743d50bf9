/*
 * Holds one top-level constant, MAXIMUM_VEHICLE, set to 3.
 */
package com.bellelin.eld.ui.vehicle

const val MAXIMUM_VEHICLE = 3
