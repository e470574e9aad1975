package com.payu.assetprovider.svgHandler;

import java.text.ParseException;

/**
 * A fault in an SVG document, with the offset where it was found.
 */
public class SvgParseException extends ParseException {
    public SvgParseException(String message, int errorOffset) {
        super(message, errorOffset);
    }
}
