/*
 * Accepts only TextChild nodes as children; any other node, null included, is rejected with
 * SvgParseException before anything is added.
 */
package com.payu.assetprovider.svgHandler;

public abstract class TextContainer extends SvgContainer {
    @Override
    public final void addChild(SvgNode elem) throws SvgParseException {
        if (elem instanceof TextChild) {
            this.children.add(elem);
            return;
        }
        throw new SvgParseException("Text content elements cannot contain " + elem + " elements.", 0);
    }
}
