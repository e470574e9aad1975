/*
 * Base for SVG elements that hold children in an insertion-ordered list: addChild appends any
 * node, and getChildren returns that same live list rather than a copy.
 */
package com.payu.assetprovider.svgHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class SvgContainer extends SvgElement implements ChildContainer, ConditionalElement {
    public List children;

    public SvgContainer() {
        this.children = new ArrayList<>();
    }

    @Override
    public final List getChildren() {
        return this.children;
    }

    @Override
    public void addChild(SvgNode childElem) throws SvgParseException {
        this.children.add(childElem);
    }
}
