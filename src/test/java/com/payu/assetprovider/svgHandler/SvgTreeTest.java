/*
 * Checks the SVG element tree's child rules using two minimal local types: a span that carries the
 * TextChild marker and a text container. A defs element keeps any children in insertion order. A
 * text container rejects a non-text child with an SvgParseException and keeps its list unchanged.
 */
package com.payu.assetprovider.svgHandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

public class SvgTreeTest {
    /**
     * The smallest subclass that carries the TextChild marker, so a text container accepts it.
     */
    static final class Span extends SvgElement implements TextChild {
        @Override
        public String getTagName() {
            return "tspan";
        }
    }

    static final class Text extends TextContainer {
        @Override
        public String getTagName() {
            return "text";
        }
    }

    @Test
    public void containerKeepsItsChildren() throws SvgParseException {
        DefsElement defs = new DefsElement();
        SvgGroup group = new SvgGroup(0);
        Span span = new Span();
        defs.addChild(group);
        defs.addChild(span);
        assertEquals(Arrays.asList(group, span), defs.getChildren());
        assertEquals("defs", defs.getTagName());
    }

    @Test
    public void textContainerTakesOnlyTextChildren() throws SvgParseException {
        Text text = new Text();
        Span span = new Span();
        text.addChild(span);
        SvgParseException error = assertThrows(SvgParseException.class, () -> text.addChild(new DefsElement()));
        assertEquals("Text content elements cannot contain defs elements.", error.getMessage());
        assertEquals(Arrays.asList(span), text.getChildren());
    }
}
