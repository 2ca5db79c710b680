/*
 * Single-method contract for rendering an HTML string with a line limit.
 */
package app.html;

import H0.o_2;

import cq.l_2;

import m0.r_2;

public interface TextHtmlRenderer {
    
    void render(o_2 modifier, String htmlContent, int maxLines, l_2 onLinkClick, r_2 composer, int changed);
}
