package com.payu.assetprovider.svgHandler;

/**
 * An element that conditional processing attributes may leave out.
 */
public interface ConditionalElement {
}
