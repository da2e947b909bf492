/*
 * ValueEncoder for two value types, chosen by mode. Mode 0 casts the value to String and other
 * modes cast it to Boolean, then pass it to JsonDataEncoderBuilder with the context. A value of
 * the wrong type throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class PrimitiveValueEncoder implements ValueEncoder {
    public final int mode;

    public PrimitiveValueEncoder(int mode) {
        this.mode = mode;
    }

    @Override
    public final void encode(Object obj, Object context) {
        switch (this.mode) {
            case 0:
                JsonDataEncoderBuilder.c((String) obj, (ValueEncoderContext) context);
                return;
            default:
                JsonDataEncoderBuilder.a((Boolean) obj, (ValueEncoderContext) context);
                return;
        }
    }
}
