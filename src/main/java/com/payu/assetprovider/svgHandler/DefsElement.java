/*
 * Models the SVG defs group element, flagged NotRendered, with tag name defs.
 */
package com.payu.assetprovider.svgHandler;

public final class DefsElement extends SvgGroup implements NotRendered {
    public DefsElement() {
        super(0);
    }

    @Override
    public final String getTagName() {
        return "defs";
    }
}
