// Stand-in for the Flutter engine's text-input channel (a host): reads Dart's TextInput calls into the
// client's configuration, editing state, size and transform, and platform-view client, and hands each
// to the text-input plugin's handler; a method that it does not read is not implemented.
package io.flutter.embedding.engine.systemchannels;

import com.google.android.gms.auth.api.signin.internal.i;

import io.flutter.plugin.common.m;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

import java.util.List;
import java.util.Map;

public class TextInputChannel implements n {
    private final i handler;

    public TextInputChannel(i handler) {
        this.handler = handler;
    }

    private static w state(Map<?, ?> value) {
        return new w((String) value.get("text"), (Integer) value.get("composingBase"), (Integer) value.get("composingExtent"));
    }

    @Override
    public void onMethodCall(m call, o result) {
        switch (call.a) {
            case "TextInput.setClient": {
                List<?> args = (List<?>) call.b;
                // Only the autofill editing value is read into the configuration, while Flutter's
                // channel also reads the input type, obscuring, input action and other fields.
                t configuration = new t();
                Map<?, ?> autofill = (Map<?, ?>) ((Map<?, ?>) args.get(1)).get("autofill");
                if (autofill != null) {
                    configuration.j = new com.payu.india.Model.AutofillData();
                    configuration.j.editingState = state((Map<?, ?>) autofill.get("editingValue"));
                }
                handler.f((Integer) args.get(0), configuration);
                break;
            }
            case "TextInput.setEditingState":
                handler.h(state((Map<?, ?>) call.b));
                break;
            case "TextInput.setEditableSizeAndTransform": {
                Map<?, ?> args = (Map<?, ?>) call.b;
                List<?> matrix = (List<?>) args.get("transform");
                double[] transform = new double[16];
                for (int index = 0; index < 16; index++) {
                    transform[index] = ((Number) matrix.get(index)).doubleValue();
                }
                handler.g(((Number) args.get("width")).doubleValue(), ((Number) args.get("height")).doubleValue(), transform);
                break;
            }
            case "TextInput.setPlatformViewClient": {
                Map<?, ?> args = (Map<?, ?>) call.b;
                handler.j((Integer) args.get("platformViewId"), Boolean.TRUE.equals(args.get("usesVirtualDisplay")));
                break;
            }
            // Any other TextInput method, such as show, hide or clearClient, is answered as not
            // implemented here, though Flutter's TextInputChannel handles them.
            default:
                result.b();
                return;
        }
        result.a(null);
    }
}
