package com.payu.assetprovider.svgHandler;

/**
 * An element that is never drawn itself.
 */
public interface NotRendered {
}
