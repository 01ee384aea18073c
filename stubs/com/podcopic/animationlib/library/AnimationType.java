// Stand-in for the animation library's AnimationType (not served by any registry reached here):
// the animations that the editors ask StartSmartAnimation for.
package com.podcopic.animationlib.library;

public enum AnimationType {
    Swing, Bounce
}
