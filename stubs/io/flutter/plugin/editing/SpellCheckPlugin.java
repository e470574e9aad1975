// Stand-in for the Flutter engine's spell-check plugin (a host): Dart's SpellCheck.initiateSpellCheck
// [locale, text] asks the device's spell checker for the text's suggestions and answers with a
// "start.end.suggestion\nsuggestion" entry for each misspelt span; with no spell checker it refuses.
package io.flutter.plugin.editing;

import android.content.Context;
import android.view.textservice.SentenceSuggestionsInfo;
import android.view.textservice.SpellCheckerSession;
import android.view.textservice.SuggestionsInfo;
import android.view.textservice.TextInfo;
import android.view.textservice.TextServicesManager;

import io.flutter.plugin.common.m;
import io.flutter.plugin.common.n;
import io.flutter.plugin.common.o;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SpellCheckPlugin implements n, SpellCheckerSession.SpellCheckerSessionListener {
    private final Context context;

    private o pending;

    public SpellCheckPlugin(Context context) {
        this.context = context;
    }

    /**
     * Every method name is taken as SpellCheck.initiateSpellCheck here, whereas Flutter's
     * spell-check channel answers other methods as not implemented.
     */
    @Override
    public void onMethodCall(m call, o result) {
        List<?> args = (List<?>) call.b;
        if (pending != null) {
            result.c("error", "Previous spell check request still pending.", null);
            return;
        }
        TextServicesManager manager = context.getSystemService(TextServicesManager.class);
        SpellCheckerSession session = manager == null ? null
                : manager.newSpellCheckerSession(null, Locale.forLanguageTag((String) args.get(0)), this, true);
        if (session == null) {
            result.c("error", "No spell checker on this device", null);
            return;
        }
        pending = result;
        session.getSentenceSuggestions(new TextInfo[] {new TextInfo((String) args.get(1))}, 5);
    }

    @Override
    public void onGetSentenceSuggestions(SentenceSuggestionsInfo[] results) {
        ArrayList<String> spans = new ArrayList<>();
        SentenceSuggestionsInfo sentence = results.length == 0 ? null : results[0];
        for (int index = 0; sentence != null && index < sentence.getSuggestionsCount(); index++) {
            SuggestionsInfo info = sentence.getSuggestionsInfoAt(index);
            if (info.getSuggestionsCount() <= 0) {
                continue;
            }
            int start = sentence.getOffsetAt(index);
            StringBuilder span = new StringBuilder(start + "." + (start + sentence.getLengthAt(index) - 1) + ".");
            for (int suggestion = 0; suggestion < info.getSuggestionsCount(); suggestion++) {
                span.append(suggestion == 0 ? "" : "\n").append(info.getSuggestionAt(suggestion));
            }
            spans.add(span.toString());
        }
        o result = pending;
        pending = null;
        result.a(spans);
    }

    @Override
    public void onGetSuggestions(SuggestionsInfo[] results) {
    }
}
