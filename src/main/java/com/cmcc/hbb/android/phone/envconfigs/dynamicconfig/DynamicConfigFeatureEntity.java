package com.cmcc.hbb.android.phone.envconfigs.dynamicconfig;

/**
 * One feature of the dynamic config: whether its entry shows ("0" hides it) and the strategy applied
 * when it is used (plan, prompt, redirect address).
 */
public class DynamicConfigFeatureEntity {

    private String viewable;
    private StrategyEntity strategy;

    public String getViewable() {
        return viewable;
    }

    public void setViewable(String viewable) {
        this.viewable = viewable;
    }

    public StrategyEntity getStrategy() {
        return strategy;
    }

    public void setStrategy(StrategyEntity strategy) {
        this.strategy = strategy;
    }

    public static class StrategyEntity {

        private int plan;
        private String prompt;
        private String redirect_to;

        public int getPlan() {
            return plan;
        }

        public void setPlan(int plan) {
            this.plan = plan;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public String getRedirect_to() {
            return redirect_to;
        }

        public void setRedirect_to(String redirect_to) {
            this.redirect_to = redirect_to;
        }
    }
}
