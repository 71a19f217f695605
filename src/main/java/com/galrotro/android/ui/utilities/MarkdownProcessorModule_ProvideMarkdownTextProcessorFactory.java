package com.galrotro.android.ui.utilities;

import android.content.Context;
import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory implements Factory<MarkdownTextViewLayout.MarkdownTextProcessor> {
  private final Provider<Context> contextProvider;

  public MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MarkdownTextViewLayout.MarkdownTextProcessor get() {
    return provideMarkdownTextProcessor(contextProvider.get());
  }

  public static MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory create(Provider<Context> contextProvider) {
    return new MarkdownProcessorModule_ProvideMarkdownTextProcessorFactory(contextProvider);
  }

  public static MarkdownTextViewLayout.MarkdownTextProcessor provideMarkdownTextProcessor(Context context) {
    return Preconditions.checkNotNullFromProvides(MarkdownProcessorModule.INSTANCE.provideMarkdownTextProcessor(context));
  }
}
