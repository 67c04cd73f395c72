/*
 * Immutable: both ints are fixed by the constructor and returned unchanged by the two getters.
 */
package com.umeng.socialize.sensor.shake;

/**
 * A share platform's two button icons: shown when the platform is chosen, and when it is not.
 */
class IconPair {
  private final int onIcon;
  private final int offIcon;

  IconPair(int onIcon, int offIcon) {
    this.onIcon = onIcon;
    this.offIcon = offIcon;
  }

  int getOnIcon() {
    return onIcon;
  }

  int getOffIcon() {
    return offIcon;
  }
}
