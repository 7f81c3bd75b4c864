/*
 * Turns a readiness flag into the next sync stage for ObveNiaPresenter. Kind 0 syncs courses and
 * any other kind syncs vocabulary. Before returning the stage's result, apply posts a
 * ProgressModel on the presenter's event bus so listeners can update progress.
 */
package app.sync;

import com.galvenor.fluentu.utils.rxbus.events.ProgressModel;

import io.reactivex.functions.Function;

public final class SyncStepFunction implements Function {
   // 0 syncs courses, anything else syncs vocabulary
   public final int kind;
   public final ObveNiaPresenter presenter;

   public SyncStepFunction(ObveNiaPresenter presenter, int kind) {
      this.kind = kind;
      this.presenter = presenter;
   }

   @Override
   public final Object apply(Object value) {
      switch(this.kind) {
      case 0:
         ObveNiaPresenter coursesPresenter = this.presenter;
         Boolean coursesReady = (Boolean)value;
         coursesPresenter.eventBus.send(new ProgressModel(44.0F, "syncCourses"));
         return coursesPresenter.coursesInteractor.syncCourses();
      default:
         ObveNiaPresenter vocabPresenter = this.presenter;
         // The Boolean input is never read, so both true and false start the step.
         Boolean vocabReady = (Boolean)value;
         vocabPresenter.eventBus.send(new ProgressModel(20.0F, "syncVocab"));
         return vocabPresenter.vocabInteractor.syncVocab();
      }
   }
}
