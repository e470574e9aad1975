package com.payu.assetprovider.svgHandler;

/**
 * An SVG element, named by its tag.
 */
public abstract class SvgElement extends SvgNode {
    public abstract String getTagName();

    @Override
    public String toString() {
        return getTagName();
    }
}
