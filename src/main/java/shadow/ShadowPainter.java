/*
 * Paints soft drop shadows on a Canvas: a straight edge as a linear-gradient rectangle and a
 * rounded corner as a radial-gradient arc. Both fade across three alpha levels of one color, which
 * setShadowColor derives and both draw methods read. The static color and stop arrays are scratch
 * buffers shared by all instances and refilled on each draw call. Both draw methods change the
 * RectF passed to them.
 */
package shadow;

import colors.ColorExtractor;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

public class ShadowPainter {
  /**
   * Every entry is overwritten before each LinearGradient is built, so stale values never reach a
   * shader.
   */
  private static final int[] linearColors = new int[3];
  private static final float[] linearStops = new float[] { 0.0F, 0.5F, 1.0F };
  private static final int[] radialColors = new int[4];
  /**
   * Entries 0 and 3 stay fixed; entries 1 and 2 are recomputed per corner draw from the edge
   * length.
   */
  private static final float[] radialStops = new float[] {0.0F, 0.0F, 0.5F, 1.0F};
  private final Paint arcPaint;
  private int darkColor;
  private final Paint edgePaint = new Paint();
  private int lightColor;
  private int mediumColor;
  private final Path path = new Path();
  private final Paint rectPaint;
  private final Paint shadowPaint = new Paint();

  public ShadowPainter() {
    // The default shadow color is opaque black, 0xFF000000.
    this(-16777216);
  }

  public ShadowPainter(int color) {
    this.setShadowColor(color);
    // edgePaint is fully transparent, so drawing the arc path with it leaves no visible pixels.
    this.edgePaint.setColor(0);
    // Flag 4 is Paint.DITHER_FLAG, which reduces gradient banding; rectPaint copies these
    // settings.
    this.arcPaint = new Paint(4);
    this.arcPaint.setStyle(Paint.Style.FILL);
    this.rectPaint = new Paint(this.arcPaint);
  }

  public void drawCornerShadow(Canvas canvas, Matrix m, RectF shadowBounds, int edgeLength, float shadowStartAngle, float shadowSweepAngle) {
    // A negative sweep uses the reversed gradient and skips clipping out the arc
    boolean negativeSweep = shadowSweepAngle < 0.0F;
    Path arcPath = this.path;
    // In this branch the bounds are not expanded, and the colors run from light near the centre to
    // dark at the rim.
    if (negativeSweep) {
      int[] colors = radialColors;
      colors[0] = 0;
      colors[1] = this.lightColor;
      colors[2] = this.mediumColor;
      colors[3] = this.darkColor;
    } else {
      // The wedge is recorded at the original bounds, and the bounds are then grown by edgeLength
      // on every side, so the gradient ring lies outside the wedge.
      arcPath.rewind();
      arcPath.moveTo(shadowBounds.centerX(), shadowBounds.centerY());
      arcPath.arcTo(shadowBounds, shadowStartAngle, shadowSweepAngle);
      arcPath.close();
      float inset = -edgeLength;
      shadowBounds.inset(inset, inset);
      int[] colors = radialColors;
      colors[0] = 0;
      colors[1] = this.darkColor;
      colors[2] = this.mediumColor;
      colors[3] = this.lightColor;
    }
    // The radius is read after any expansion; a zero or negative width ends the call and keeps the
    // division below from dividing by zero.
    float radius = shadowBounds.width() / 2.0f;
    if (radius <= 0.0F) {
      return;
    }
    // Example: a radius of 30 and edgeLength of 10 give edgeStop 0.667 and a middle stop of 0.833,
    // so the fade covers the outer third of the radius.
    float edgeStop = 1.0F - (float) edgeLength / radius;
    float[] stops = radialStops;
    stops[1] = edgeStop;
    stops[2] = (edgeStop + (1.0F - edgeStop) / 2.0F);
    Shader radialShader = new RadialGradient(shadowBounds.centerX(), shadowBounds.centerY(), radius, radialColors, stops, Shader.TileMode.CLAMP);
    this.arcPaint.setShader(radialShader);
    canvas.save();
    canvas.concat(m);
    // Scales y by the bounds' height-to-width ratio, stretching the circular gradient into an
    // ellipse.
    canvas.scale(1.0F, shadowBounds.height() / shadowBounds.width());
    if (!negativeSweep) {
      // Clipping out the wedge keeps the shadow off the corner's own area, leaving only the ring
      // between the wedge and the expanded bounds.
      canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
      canvas.drawPath(arcPath, this.edgePaint);
    }
    canvas.drawArc(shadowBounds, shadowStartAngle, shadowSweepAngle, true, this.arcPaint);
    canvas.restore();
  }

  public void drawEdgeShadow(Canvas canvas, Matrix m, RectF shadowBounds, int edgeLength) {
    // Together with the offset below, this keeps the bottom in place and moves the top up by
    // edgeLength.
    shadowBounds.bottom += edgeLength;
    shadowBounds.offset(0.0F, -edgeLength);
    final int[] linearColors = ShadowPainter.linearColors;
    linearColors[0] = this.lightColor;
    linearColors[1] = this.mediumColor;
    linearColors[2] = this.darkColor;
    // The vertical gradient runs from light at the top, through medium, to dark at the bottom.
    LinearGradient linearGradient = new LinearGradient(shadowBounds.left, shadowBounds.top, shadowBounds.left, shadowBounds.bottom, linearColors, linearStops, Shader.TileMode.CLAMP);
    this.rectPaint.setShader(linearGradient);
    canvas.save();
    canvas.concat(m);
    canvas.drawRect(shadowBounds, this.rectPaint);
    canvas.restore();
  }

  public Paint getShadowPaint() {
    return this.shadowPaint;
  }

  public void setShadowColor(int color) {
    // The three shades come from alpha arguments 68, 20 and 0, and shadowPaint takes the darkest.
    this.darkColor = ColorExtractor.withAlpha(color, 68);
    this.mediumColor = ColorExtractor.withAlpha(color, 20);
    this.lightColor = ColorExtractor.withAlpha(color, 0);
    this.shadowPaint.setColor(this.darkColor);
  }
}
