/*
 * Lists ad placements; NONE, the only value, places no ad.
 */
package com.mivorio.dev548322.app587354;

/**
 * Where a page places its ad.
 */
enum AdPosition {
	NONE
}
