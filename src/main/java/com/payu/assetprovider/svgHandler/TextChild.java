package com.payu.assetprovider.svgHandler;

/**
 * A node that text content elements may hold.
 */
public interface TextChild {
}
