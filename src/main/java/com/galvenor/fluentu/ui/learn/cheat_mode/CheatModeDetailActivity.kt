/*
 * Shows one stored entity picked in CheatModeActivity, either a definition or a caption, and lets
 * the user toggle switches that each stand for an integer code. createIntent packs the entity id,
 * a type flag and a bundle of previously selected codes. onCreate unpacks them, loads the entity
 * through the lazily obtained DaoSession, fills the text views and pre-checks the matching
 * switches. onBackPressed turns the checked switches back into codes and returns them as the
 * result. binding is assigned only in bindLayoutView, so that must run before either method
 * touches the views.
 */
package com.galvenor.fluentu.ui.learn.cheat_mode

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.galvenor.fluentu.ui.GenericToolbarActivity
import com.galvenor.fluentu.databinding.ActivityCheatModeDetailsBinding
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FCaption
import com.galvenor.fluentu.db.dao.FDefinition
import dagger.Lazy
import java.util.Locale
import javax.inject.Inject
import dagger.android.AndroidInjection

class CheatModeDetailActivity : GenericToolbarActivity() {
    /**
     * Wrapped in Lazy, so the session is only resolved at the first get() call, after injection in
     * onCreate.
     */
    @Inject
    lateinit var daoSession: Lazy<DaoSession>

    /**
     * 1 means a definition and 0 means a caption; any other value leaves the detail views
     * unfilled.
     */
    private var type = 0
    private var entityId: Long = 0
    private var stringArrayBundle: Bundle? = null

    private lateinit var binding: ActivityCheatModeDetailsBinding

    override fun bindLayoutView() : View {
        binding = ActivityCheatModeDetailsBinding.inflate(layoutInflater)

        return binding.root
    }

    /**
     * Codes passed in by the caller; empty when no bundle or list arrived.
     */
    private var selectedTypes = listOf<Int>()

    companion object Launcher {
        // The extra keys here must match the ones onCreate reads.
        fun createIntent(context: CheatModeActivity, id: Long, bundle: Bundle?, type: Int): Intent {
            val intent = Intent(context, CheatModeDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("string_array", bundle)
            intent.putExtra("type", type)
            return intent
        }
    }

    /**
     * Both switch groups are read whatever the type, so a switch in the hidden group adds its code
     * only if it was checked.
     */
    override fun onBackPressed ()
    {
        val returnIntent = Intent()
        val stringArrayBundle = Bundle()
        val newSelectedTypes = mutableListOf<Int>()

        // The list follows the order of these checks: with sWc and sWq2 checked, the result is
        // [-1, 2].
        if (binding.sWc.isChecked) newSelectedTypes.add(-1)
        if (binding.sWq1.isChecked) newSelectedTypes.add(0)
        if (binding.sWq2.isChecked) newSelectedTypes.add(2)
        if (binding.sWq3.isChecked) newSelectedTypes.add(3)
        if (binding.sWq4.isChecked) newSelectedTypes.add(4)
        if (binding.sWq5.isChecked) newSelectedTypes.add(5)
        if (binding.sWq6.isChecked) newSelectedTypes.add(6)
        if (binding.speakWq.isChecked) newSelectedTypes.add(1)
        if (binding.sCq1.isChecked) newSelectedTypes.add(8)
        if (binding.sCq2.isChecked) newSelectedTypes.add(9)
        if (binding.sCq3.isChecked) newSelectedTypes.add(10)
        if (binding.sCq4.isChecked) newSelectedTypes.add(11)
        if (binding.sCq5.isChecked) newSelectedTypes.add(12)
        if (binding.sCq6.isChecked) newSelectedTypes.add(13)
        if (binding.sCq.isChecked) newSelectedTypes.add(7)

        // The codes are nested under the same key as the input bundle, so the caller can read them
        // the same way it wrote them.
        stringArrayBundle.putIntegerArrayList("string_array", ArrayList<Int>(newSelectedTypes))
        returnIntent.putExtra("string_array", stringArrayBundle)
        // Set before super.onBackPressed, so the result is in place when the activity finishes.
        setResult(RESULT_OK, returnIntent)
        super.onBackPressed ()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so daoSession is ready when the views are filled.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val extras = intent.extras

        extras?.let {
            type = it.getInt("type")
            entityId = it.getLong("id")
            stringArrayBundle = it.getBundle("string_array")
        }

        selectedTypes = stringArrayBundle?.getIntegerArrayList("string_array")?: emptyList()

        // A definition shows only the word switches.
        if (type == 1) {
            binding.llCQ.visibility = View.GONE
            binding.llWQ.visibility = View.VISIBLE

            val fDefinitionDao = daoSession.get().fDefinitionDao
            val term = fDefinitionDao.load(entityId)

            binding.tvId.text = String.format(Locale.getDefault(), "ID %d", term.pk)
            binding.tvDesc.text = String.format("Description %s", term.engDefinition)
            binding.tvValue.text = String.format("Value %s", term.entitySimple)
            binding.tvType.text = String.format("Type %s", FDefinition::class.java.simpleName)

            // Codes with no matching switch fall through the when and are ignored.
            for (i in selectedTypes){
                when (i){
                    1 -> binding.speakWq.isChecked = true
                    2 -> binding.sWq2.isChecked = true
                    3 -> binding.sWq3.isChecked = true
                    4 -> binding.sWq4.isChecked = true
                    5 -> binding.sWq5.isChecked = true
                    6 -> binding.sWq6.isChecked = true
                    0 -> binding.sWq1.isChecked = true
                    -1 -> binding.sWc.isChecked = true
                }
            }

        } else if (type == 0) {
            // A caption shows only the caption switches.
            binding.llCQ.visibility = View.VISIBLE
            binding.llWQ.visibility = View.GONE

            val fCaptionDao = daoSession.get().fCaptionDao
            val term = fCaptionDao.load(entityId)

            binding.tvId.text = String.format(Locale.getDefault(), "ID %d", term.pk)
            // Each word is prepended, so the words are shown in reverse list order: A, B, C
            // becomes "CBA".
            var valueStr = ""

            for (fWord in term.fWordList) {
                valueStr = fWord.getSimplifyWord() + valueStr
            }
            binding.tvValue.text = valueStr
            binding.tvType.text = String.format("Type %s", FCaption::class.java.simpleName)

            // Only codes 7 to 13 set caption switches; any other code is skipped.
            for (i in selectedTypes){
                when (i){
                    7 -> binding.sCq.isChecked = true
                    8 -> binding.sCq1.isChecked = true
                    9 -> binding.sCq2.isChecked = true
                    10 -> binding.sCq3.isChecked = true
                    11 -> binding.sCq4.isChecked = true
                    12 -> binding.sCq5.isChecked = true
                    13 -> binding.sCq6.isChecked = true
                }
            }
        }
    }
}
