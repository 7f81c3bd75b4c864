/*
 * Holds one caption's fluency record and the fluency of each word in it, and works out which quiz
 * question type the caption can offer next. The word list is set first, then
 * setWordDefinitionFluencyViewModels with the three DAOs turns each word's stored ids into loaded
 * entities. The check methods read those entities through the private min-level and next-level
 * helpers, compare them with the caption's own L1 (pinyin) and L2 correct counts, and store the
 * chosen code in avalibleQ. Codes are 7 for English users, -1 or 0 when a count has reached its
 * target, and otherwise a level plus 7 for pinyin or plain checks, or plus 10 for hanzi checks.
 */
package com.galvenor.fluentu.ui.common.model;

import com.galvenor.fluentu.db.dao.FCaption;
import com.galvenor.fluentu.db.dao.FDefinitionDao;
import com.galvenor.fluentu.db.dao.FuFluency;
import com.galvenor.fluentu.db.dao.FuFluencyDao;
import com.galvenor.fluentu.db.dao.FuVocabDao;
import com.galvenor.fluentu.utils.game.plan.ObveNiaConfig;

import java.util.List;
import java.util.Random;

import app.util.AppPreferences;

import logging.Logger2;

public class CaptionViewModel {

    /**
     * -1 marks a model whose caption id has not been set. equals compares only this id, so two
     * models for the same caption are equal whatever their word lists hold.
     */
    private long captionId = -1;

    /**
     * Holds the last code chosen by a check method. Some branches leave it untouched, so an
     * earlier result carries into a later call.
     */
    private int avalibleQ;

    /**
     * Marked transient, so Java serialization leaves it out. Its L1 and L2 correct counts drive
     * the caption-level checks below.
     */
    private transient FuFluency fuFluency;


    private CaptionWordsViewModel captionWordsViewModel;

    private List<WordDefinitionFluencyViewModel> wordDefinitionFluencyViewModels;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CaptionViewModel that = (CaptionViewModel) o;
        return captionId == that.captionId;

    }

    public List<WordDefinitionFluencyViewModel> getWordDefinitionFluencyViewModels() {
        return wordDefinitionFluencyViewModels;
    }

    public void setWordDefinitionFluencyViewModels(List<WordDefinitionFluencyViewModel> wordDefinitionFluencyViewModels) {
        this.wordDefinitionFluencyViewModels = wordDefinitionFluencyViewModels;
    }

    /**
     * An id of -1 means no link and is skipped; 0 and above are loaded through the matching DAO.
     * Nothing happens while the list is null, so the list setter must run first.
     */
    public void setWordDefinitionFluencyViewModels(FuFluencyDao fuFluencyDao, FuVocabDao fuVocabDao, FDefinitionDao fDefinitionDao) {
        if (wordDefinitionFluencyViewModels != null) {
            for (WordDefinitionFluencyViewModel viewModel : wordDefinitionFluencyViewModels) {
                long fluencyId = viewModel.getFluencyId();
                long fDefinitionId = viewModel.getDefinitionId();
                long vocabId = viewModel.getVocabId();
                if (fluencyId > -1) {
                    viewModel.setFuFluency(fuFluencyDao.load(fluencyId));
                }
                if (fDefinitionId > -1) {
                    viewModel.setDefinition(fDefinitionDao.load(fDefinitionId));
                }
                if (vocabId > -1) {
                    viewModel.setFuVocab(fuVocabDao.load(vocabId));
                }
            }
        }
    }

    public FuFluency getFuFluency() {
        return fuFluency;
    }

    public void setFuFluency(FuFluency fuFluency) {
        this.fuFluency = fuFluency;
    }

    public long getCaptionId() {
        return captionId;
    }

    public void setfCaption(long captionId) {
        this.captionId = captionId;
    }


    public int getAvalibleQ() {
        return avalibleQ;
    }

    public void setAvailableCQ(int avalibleQ) {
        this.avalibleQ = avalibleQ;
    }

    public int checkAvailableCQ(ObveNiaConfig config) {
        return checkAvailableCQ(false, config);
    }

    /**
     * With onlyNew, any recorded wrong answer for the script being checked ends that check with 0.
     */
    public int checkAvailableNewCQ(ObveNiaConfig config) {
        return checkAvailableCQ(true, config);
    }


    /**
     * Picks a random code from the script's range and ignores correct counts; only the
     * already-known and English shortcuts match checkAvailableCQ. For Chinese with neither script
     * flag set, avalibleQ keeps its earlier value.
     */
    public int checkAvailableUnderstoodCQ(ObveNiaConfig config) {
        if (fuFluency != null && fuFluency.getAlreadyKnown() != null && fuFluency.getAlreadyKnown() == 1) {
            Logger2.debug("checkAvailableCQ: aK:%s", fuFluency.getAlreadyKnown());
            avalibleQ = -1;
            return avalibleQ;
        }
        // The English shortcut returns 7 without storing it in avalibleQ.
        if (AppPreferences.getInstance().getUserLang().equalsIgnoreCase("english")) return 7;
        if (config.isChinese) {
            if (config.isHieroglyphChar && config.isLatinChar) {
                avalibleQ = new Random().nextInt(6) + 8;//get between 8-13
            } else if (config.isLatinChar) {
                avalibleQ = new Random().nextInt(3) + 8;//8,9,10
            } else if (config.isHieroglyphChar) {
                avalibleQ = new Random().nextInt(4) + 10;//10,11,12,13
            }
        } else {
            if (config.isHieroglyphChar) {
                avalibleQ = new Random().nextInt(4) + 10;
            } else {
                avalibleQ = new Random().nextInt(3) + 8;//8,9,10
            }
        }
        return avalibleQ;
    }

    private int checkAvailableCQ(boolean onlyNew, ObveNiaConfig config) {

        if (fuFluency != null && fuFluency.getAlreadyKnown() != null && fuFluency.getAlreadyKnown() == 1) {
            Logger2.debug("checkAvailableCQ: aK:" + fuFluency.getAlreadyKnown());
            avalibleQ = -1;
            return avalibleQ;
        }

        if (AppPreferences.getInstance().getUserLang().equalsIgnoreCase("english")) return 7;

        // simpleMode is on when either the second or third learn question type is disabled. In
        // that mode the target level becomes one step above the current count.
        boolean simpleMode = (!config.wq2LearnEnabled || !config.wq3LearnEnabled);

        if (config.isChinese) {

            // Holds the lowest pinyin and hanzi correct counts across the caption's words. Any
            // unknown word without fluency data drives both to 0.
            int[] minCQ = getDefinitionMinLevelChines();
            int minCQPinyin = minCQ[0];
            int minCQHansi = minCQ[1];
            Logger2.debug("checkAvailableCQ: p:" + minCQPinyin + " h" + minCQHansi);

            if (config.isHieroglyphChar && config.isLatinChar) {
                if (fuFluency == null) {
                    // With no caption record, pinyin comes first unless pinyin is at 3 while hanzi
                    // has started. For example, pinyin 2 gives 8, and pinyin 3 with hanzi 1 gives
                    // 11.
                    if (minCQPinyin > 0 && !(minCQPinyin == 3 && minCQHansi > 0)) {
                        avalibleQ = 8;
                    } else if (minCQHansi > 0) {
                        avalibleQ = 11;
                    }

                } else {
                    if (minCQPinyin > 0) {
                        int currCP = fuFluency.getL1CorrQuiz() == null ? 0 : fuFluency.getL1CorrQuiz();

                        // In simple mode the pinyin target becomes the next level above the
                        // current count, and a next level of 4 sets the result to -1.
                        if (simpleMode && currCP > 0) {
                            minCQPinyin = nextPinyinCaptionLevel();
                            Logger2.info("checkAvailableCQ: simplemode minCQPinyin = " + minCQPinyin);
                            if (minCQPinyin == 4) {
                                avalibleQ = -1;
                            }
                        }


                        if (currCP == 3) {
                            avalibleQ = -1;
                        } else {
                            if (onlyNew && fuFluency.getL1InCorrQuiz() != null && fuFluency.getL1InCorrQuiz() > 0) {
                                avalibleQ = 0;
                            } else {

                                // Pinyin codes are a level plus 7. For example, current 1 with
                                // target 3 gives 1+7+1 = 9, current 2 with target 3 gives 3+7 =
                                // 10, and a count at or above the target gives -1.
                                if (currCP >= minCQPinyin) {
                                    avalibleQ = -1;
                                } else if (currCP + 1 < minCQPinyin) {
                                    avalibleQ = currCP + 7 + 1;
                                } else {
                                    avalibleQ = minCQPinyin + 7;
                                }
                            }
                        }

                    }
                    // A -1 from the pinyin step passes control to the hanzi step, so hanzi is
                    // checked once pinyin is finished. When minCQPinyin is 0, the field's earlier
                    // value decides whether this step runs.
                    if (avalibleQ == -1 && minCQHansi > 0) {
                        int currCH = fuFluency.getL2CorrQuiz() == null ? 0 : fuFluency.getL2CorrQuiz();


                        if (simpleMode && currCH > 0) {
                            minCQHansi = getNextCaptionLevel();
                            Logger2.info("checkAvailableCQ: simplemode minCQHansi = " + minCQHansi);
                        }


                        // This checks the hanzi wrong-answer count.
                        if (onlyNew && fuFluency.getL2InCorrQuiz() != null && fuFluency.getL2InCorrQuiz() > 0) {
                            avalibleQ = 0;
                        } else {

                            // Hanzi codes are a level plus 10. For example, current 0 with target
                            // 4 gives 0+10+1 = 11, and current 2 with target 3 gives 3+10 = 13.
                            if (currCH >= minCQHansi) {
                                avalibleQ = 0;
                            } else if (currCH + 1 < minCQHansi) {
                                avalibleQ = currCH + 10 + 1;
                            } else {
                                avalibleQ = minCQHansi + 10;
                            }
                        }
                    }

                }

            } else if (config.isLatinChar) {
                if (minCQPinyin > 0) {
                    if (fuFluency == null) {
                        //   question 8
                        avalibleQ = 8;
                    } else {
                        int currCP = fuFluency.getL1CorrQuiz() == null ? 0 : fuFluency.getL1CorrQuiz();

                        if (simpleMode && currCP > 0) {
                            minCQPinyin = nextPinyinCaptionLevel();
                            Logger2.info("checkAvailableCQ: simplemode minCQPinyin = " + minCQPinyin);
                        }


                        if (onlyNew && fuFluency.getL1InCorrQuiz() != null && fuFluency.getL1InCorrQuiz() > 0) {
                            avalibleQ = 0;
                        } else {

                            if (currCP >= minCQPinyin) {
                                avalibleQ = 0;
                            } else if (currCP + 1 < minCQPinyin) {
                                avalibleQ = currCP + 7 + 1;
                            } else {
                                avalibleQ = minCQPinyin + 7;
                                // In simple mode a result above 10 drops to 0. For example, count
                                // 3 gets target 4 from nextPinyinCaptionLevel, giving 4+7 = 11,
                                // which becomes 0.
                                if (simpleMode && avalibleQ > 10) {
                                    avalibleQ = 0;
                                }
                            }
                        }

                    }

                }

            } else if (config.isHieroglyphChar) {
                //           hieroglyph char without latin char
                if (minCQHansi > 0) {
                    if (fuFluency == null) {
                        //   question 11
                        avalibleQ = 11;
                    } else {
                        // currCP here reads the L2 (hanzi) correct count, as in the hanzi step of
                        // the mixed branch.
                        int currCP = fuFluency.getL2CorrQuiz() == null ? 0 : fuFluency.getL2CorrQuiz();

                        if (simpleMode && currCP > 0) {
                            minCQHansi = getNextCaptionLevel();
                            Logger2.info("checkAvailableCQ: simplemode minCQHansi = " + minCQHansi);
                        }

                        if (onlyNew && fuFluency.getL2InCorrQuiz() != null && fuFluency.getL2InCorrQuiz() > 0) {
                            avalibleQ = 0;
                        } else {
                            if (currCP >= minCQHansi) {
                                avalibleQ = 0;
                            } else if (currCP + 1 < minCQHansi) {
                                avalibleQ = currCP + 10 + 1;
                            } else {
                                avalibleQ = minCQHansi + 10;
                            }
                        }

                    }
                }

            }

        } else {
            // For other languages the lowest word level is first used as the target and then
            // replaced by the code; simple mode raises a target of 1 to 3.
            avalibleQ = getDefinitionMinLevel();

            if (simpleMode && avalibleQ == 1) {
                avalibleQ = 3;
            }

            if (avalibleQ > 0) {

                // Uses the same level-plus-7 rule on the L2 count. With target 3, current 0 gives
                // 8, current 2 gives 10 and current 3 gives 0.
                if (fuFluency == null) {
                    avalibleQ = 8;
                } else {
                    int currCQ = fuFluency.getL2CorrQuiz() == null ? 0 : fuFluency.getL2CorrQuiz();

                    if (onlyNew && fuFluency.getL2InCorrQuiz() != null && fuFluency.getL2InCorrQuiz() > 0) {
                        avalibleQ = 0;
                    } else {
                        if (currCQ >= avalibleQ) {
                            avalibleQ = 0;
                        } else if (currCQ + 1 < avalibleQ) {
                            avalibleQ = currCQ + 7 + 1;
                        } else {
                            avalibleQ = avalibleQ + 7;
                        }
                    }
                }
            }


        }


        return avalibleQ;
    }

    /**
     * Returns the next hanzi target: one above the L2 correct count, capped at 4, or at 3 for an
     * already-known record. Counts of 3 or more jump straight to the cap, so 1 gives 2 and 3 gives
     * 4. Without a fluency record it returns 0.
     */
    private int getNextCaptionLevel() {

        int currCP = 0;
        int maxCQPinyin = 4;


        FuFluency fluency = getFuFluency();

        if (fluency != null) {
            maxCQPinyin = (fluency.getAlreadyKnown() != null && getFuFluency().getAlreadyKnown() == 1) ? 3 : 4;

            currCP = fluency.getL2CorrQuiz() == null ? 0 : fluency.getL2CorrQuiz();
            if (currCP < 3) {
                currCP++;
                if (!(currCP < maxCQPinyin)) {
                    currCP = maxCQPinyin;
                }
            } else {
                currCP = maxCQPinyin;
            }

        }
        return currCP;

    }


    /**
     * Uses the same stepping and caps as getNextCaptionLevel, but on the L1 (pinyin) count.
     */
    private int nextPinyinCaptionLevel() {
        int currCP = 0;
        int maxCQPinyin = 4;
        FuFluency fluency = getFuFluency();

        if (fluency != null) {
            maxCQPinyin = (fluency.getAlreadyKnown() != null && getFuFluency().getAlreadyKnown() == 1) ? 3 : 4;

            currCP = fluency.getL1CorrQuiz() == null ? 0 : fluency.getL1CorrQuiz();
            if (currCP < 3) {
                currCP++;
                if (!(currCP < maxCQPinyin)) {
                    currCP = maxCQPinyin;
                }
            } else {
                currCP = maxCQPinyin;
            }
        }

        return currCP;
    }

    /**
     * Starts at 4 for a non-empty list and 0 for an empty one, then takes the lowest L2 count, so
     * counts 2 and 3 give 2. Known words cap the result at 3, and an unknown word with no fluency
     * record forces 0 and stops the scan. The list must be non-null.
     */
    private int getDefinitionMinLevel() {
        int minCQ = wordDefinitionFluencyViewModels.size() == 0 ? 0 : 4;

        for (WordDefinitionFluencyViewModel viewModel : wordDefinitionFluencyViewModels) {
            FuFluency fuFluency = viewModel.getFuFluency();

            if (viewModel.isAlreadyKnow()) {
                if (minCQ > 3) {
                    minCQ = 3;
                }
            } else {
                if (fuFluency == null) {
                    minCQ = 0;
                    break;
                }

                int currentCQ = fuFluency.getL2CorrQuiz() == null ? 0 : fuFluency.getL2CorrQuiz();
                if (currentCQ < minCQ) {
                    minCQ = currentCQ;
                }
            }
        }
        return minCQ;
    }

    /**
     * Pinyin-and-hanzi form of getDefinitionMinLevel, returning {pinyin, hanzi}. A known word in
     * last position ends the loop before the cap of 3 is applied, so a list holding a single known
     * word yields {4, 4}.
     */
    private int[] getDefinitionMinLevelChines() {

        int minCQPinyin = wordDefinitionFluencyViewModels.size() == 0 ? 0 : 4;
        int minCQHansi = wordDefinitionFluencyViewModels.size() == 0 ? 0 : 4;

        for (int i = 0; i < wordDefinitionFluencyViewModels.size(); i++) {
            WordDefinitionFluencyViewModel viewModel = wordDefinitionFluencyViewModels.get(i);
            FuFluency fuFluency = viewModel.getFuFluency();

            if (viewModel.isAlreadyKnow()) {
                if (i == wordDefinitionFluencyViewModels.size() - 1) {
                    break;
                }
                if (minCQHansi >= 4) {
                    minCQHansi = 3;
                }
                if (minCQPinyin >= 4) {
                    minCQPinyin = 3;
                }
            } else {
                if (fuFluency == null) {
                    minCQPinyin = 0;
                    minCQHansi = 0;
                    break;
                }

                int currentCP = fuFluency.getL1CorrQuiz() == null ? 0 : fuFluency.getL1CorrQuiz();
                int currentCH = fuFluency.getL2CorrQuiz() == null ? 0 : fuFluency.getL2CorrQuiz();
                if (minCQHansi > currentCH) {
                    minCQHansi = currentCH;
                }
                if (minCQPinyin > currentCP) {
                    minCQPinyin = currentCP;
                }
            }
        }
        return new int[]{minCQPinyin, minCQHansi};
    }


    public CaptionWordsViewModel getCaptionWordsViewModel() {
        return captionWordsViewModel;
    }

    /**
     * Replaces the words model with one mapped from the given caption entity.
     */
    public void buildCaptionWordsViewModel(FCaption fCaptionDao) {
        captionWordsViewModel = CaptionWordsViewModel.mappingDatabaseToViewModel(fCaptionDao);
    }
}
