/*
 * ObjectEncoder that forwards each object to JsonDataEncoderBuilder.b. The context is cast to
 * ObjectEncoderContext, and a context of another type throws ClassCastException.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonObjectEncoder implements ObjectEncoder {
    @Override
    public final void encode(Object obj, Object context) {
        JsonDataEncoderBuilder.b(obj, (ObjectEncoderContext) context);
    }
}
