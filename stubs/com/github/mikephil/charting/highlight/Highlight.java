// Stand-in for MPAndroidChart's Highlight (not served): only passed along.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
