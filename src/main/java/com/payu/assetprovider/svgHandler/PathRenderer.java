/*
 * Receives path drawing commands one segment at a time: move, line, quadratic and cubic curves,
 * SVG-style arcs with large-arc and sweep flags, and close.
 */
package com.payu.assetprovider.svgHandler;

public interface PathRenderer {
    void arcTo(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x, float y);

    void closePath();

    void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3);

    void lineTo(float x, float y);

    void moveTo(float x, float y);

    void quadTo(float x1, float y1, float x2, float y2);
}
