/*
 * Maps an animation fraction to an output by linear interpolation between evenly spaced samples in
 * values. Inputs at or below 0 return 0, and inputs at or above 1 return 1.
 */
package animation;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator {
  public final float[] values;
  public final float step;

  public LookupInterpolator(float[] values) {
    this.values = values;
    this.step = 1.0f / (values.length - 1);
  }

  @Override
  public float getInterpolation(float input) {
    if (input >= 1.0f) {
      return 1.0f;
    } else if (input <= 0f) {
      return 0f;
    }
    // For example, five samples give a step of 0.25. Input 0.6 gives index 2 and interval 0.4, so
    // the result is values[2] plus 0.4 of the gap to values[3]. The min keeps index+1 inside the
    // array.
    final int index = Math.min((int) (input * (values.length - 1)), values.length - 2);
    float quantized = index * step;
    final float interval = ((input - quantized) / step);
    float result = values[index];
    result += interval * (values[index + 1] - result);
    return result;
  }
}
