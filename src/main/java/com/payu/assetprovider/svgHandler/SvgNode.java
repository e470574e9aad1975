package com.payu.assetprovider.svgHandler;

/**
 * A node of the SVG element tree.
 */
public abstract class SvgNode {
}
