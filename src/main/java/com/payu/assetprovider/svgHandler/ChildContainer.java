package com.payu.assetprovider.svgHandler;

import java.util.List;

/**
 * An element that holds child nodes.
 */
public interface ChildContainer {
    List getChildren();

    void addChild(SvgNode childElem) throws SvgParseException;
}
