// Stand-in for MagicIndicator (not served here): reference edges a badge can be placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    LEFT, TOP, RIGHT, BOTTOM, CONTENT_LEFT, CONTENT_TOP, CONTENT_RIGHT, CONTENT_BOTTOM, CENTER_X, CENTER_Y
}
