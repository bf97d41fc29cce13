/*
 * Names six screen corners and edges where a banner ad can be placed.
 */
package com.zenvevan.mysdk;

public enum AdBannerType {
	LEFT_BOTTOM, LEFT_TOP, RIGHT_BOTTOM, RIGHT_TOP, CENTER_TOP, CENTER_BOTTOM
}
