package com.galvenor.fluentu.ui.learn.cheat_mode

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.base.ToolbarActivity
import app.databinding.CheatModeDetailBinding
import app.ui.callbacks.ViewUtils
import com.galvenor.fluentu.db.dao.DaoSession
import com.galvenor.fluentu.db.dao.FCaption
import com.galvenor.fluentu.db.dao.FDefinition
import dagger.Lazy
import java.util.Locale
import javax.inject.Inject
import di.Injector

class CheatModeDetailActivity : ToolbarActivity() {
    @Inject
    lateinit var daoSession: Lazy<DaoSession>

    private var type = 0
    private var entityId: Long = 0
    private var stringArrayBundle: Bundle? = null

    private lateinit var binding: CheatModeDetailBinding

    override fun inflateContentView() : View {
        binding = CheatModeDetailBinding.inflate(layoutInflater)

        return binding.root
    }

    private var selectedTypes = listOf<Int>()

    companion object Launcher {
        fun createIntent(context: CheatModeActivity, id: Long, bundle: Bundle?, type: Int): Intent {
            val intent = Intent(context, CheatModeDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("string_array", bundle)
            intent.putExtra("type", type)
            return intent
        }
    }

    /**
     * Builds the result from every switch, not only the visible group. The list follows switch
     * order here, not numeric order, so callers should not rely on it being sorted.
     */
    override fun onBackPressed ()
    {
        val returnIntent = Intent()
        val stringArrayBundle = Bundle()
        val newSelectedTypes = mutableListOf<Int>()

        if (binding.switchMinusOne.isChecked) newSelectedTypes.add(-1)
        if (binding.switchZero.isChecked) newSelectedTypes.add(0)
        if (binding.switchTwo.isChecked) newSelectedTypes.add(2)
        if (binding.switchThree.isChecked) newSelectedTypes.add(3)
        if (binding.switchFour.isChecked) newSelectedTypes.add(4)
        if (binding.switchFive.isChecked) newSelectedTypes.add(5)
        if (binding.switchSix.isChecked) newSelectedTypes.add(6)
        if (binding.switchOne.isChecked) newSelectedTypes.add(1)
        if (binding.switchEight.isChecked) newSelectedTypes.add(8)
        if (binding.switchNine.isChecked) newSelectedTypes.add(9)
        if (binding.switchTen.isChecked) newSelectedTypes.add(10)
        if (binding.switchEleven.isChecked) newSelectedTypes.add(11)
        if (binding.switchTwelve.isChecked) newSelectedTypes.add(12)
        if (binding.switchThirteen.isChecked) newSelectedTypes.add(13)
        if (binding.switchSeven.isChecked) newSelectedTypes.add(7)

        // The list is nested in a Bundle under "string_array", and that Bundle goes under the same
        // key in the intent. This mirrors the shape onCreate reads back.
        stringArrayBundle.putIntegerArrayList("string_array", ArrayList<Int>(newSelectedTypes))
        returnIntent.putExtra("string_array", stringArrayBundle)
        setResult(RESULT_OK, returnIntent)
        super.onBackPressed ()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so daoSession is already assigned when this method
        // uses it below.
        Injector.inject(this)
        super.onCreate(savedInstanceState)
        val extras = intent.extras

        extras?.let {
            // A missing "type" extra reads as 0, so the caption branch is taken by default.
            type = it.getInt("type")
            // A missing "id" reads as 0.
            entityId = it.getLong("id")
            stringArrayBundle = it.getBundle("string_array")
        }

        // With no bundle or no list, nothing is pre-checked, and the result then holds only what
        // the user switches on.
        selectedTypes = stringArrayBundle?.getIntegerArrayList("string_array")?: emptyList()

        // Type 1 shows definition data and switches -1 to 6. Type 0 shows caption data and
        // switches 7 to 13. Any other type fills no text and checks no switch.
        if (type == 1) {
            ViewUtils.hide(binding.llCQ)
            ViewUtils.show(binding.llWQ)

            // Lazy defers resolving the DaoSession until this get().
            val fDefinitionDao = daoSession.get().fDefinitionDao
            val term = fDefinitionDao.load(entityId)

            binding.textId.text = String.format(Locale.getDefault(), "ID %d", term.pk)
            binding.textDescription.text = String.format("Description %s", term.engDefinition)
            binding.textValue.text = String.format("Value %s", term.entitySimple)
            binding.textType.text = String.format("Type %s", FDefinition::class.java.simpleName)

            // Values that belong to the other type's switches are ignored here, so they are not
            // checked on return.
            for (i in selectedTypes){
                when (i){
                    1 -> binding.switchOne.isChecked = true
                    2 -> binding.switchTwo.isChecked = true
                    3 -> binding.switchThree.isChecked = true
                    4 -> binding.switchFour.isChecked = true
                    5 -> binding.switchFive.isChecked = true
                    6 -> binding.switchSix.isChecked = true
                    0 -> binding.switchZero.isChecked = true
                    -1 -> binding.switchMinusOne.isChecked = true
                }
            }

        } else if (type == 0) {
            ViewUtils.show(binding.llCQ)
            ViewUtils.hide(binding.llWQ)

            val fCaptionDao = daoSession.get().fCaptionDao
            val term = fCaptionDao.load(entityId)

            binding.textId.text = String.format(Locale.getDefault(), "ID %d", term.pk)
            var valueStr = ""

            // Each word is prepended with no separator, so the list reads in reverse. For example,
            // words [a, b, c] give "cba".
            for (fWord in term.fWordList) {
                valueStr = fWord.getSimplifyWord() + valueStr
            }
            binding.textValue.text = valueStr
            binding.textType.text = String.format("Type %s", FCaption::class.java.simpleName)

            // Values -1 to 6 are ignored in this branch.
            for (i in selectedTypes){
                when (i){
                    7 -> binding.switchSeven.isChecked = true
                    8 -> binding.switchEight.isChecked = true
                    9 -> binding.switchNine.isChecked = true
                    10 -> binding.switchTen.isChecked = true
                    11 -> binding.switchEleven.isChecked = true
                    12 -> binding.switchTwelve.isChecked = true
                    13 -> binding.switchThirteen.isChecked = true
                }
            }
        }
    }
}
