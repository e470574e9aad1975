package com.payu.assetprovider.svgHandler;

/**
 * A group of elements; kind tells which element the group stands for.
 */
public class SvgGroup extends SvgContainer {
    public final int kind;

    public SvgGroup(int kind) {
        this.kind = kind;
    }

    @Override
    public String getTagName() {
        return "g";
    }
}
