/*
 * Builds a fixed six-question quiz in memory; each question holds a title, its ordered options and
 * a selectScore slot for the caller. getTestModel is the only producer: it creates fresh TestBean
 * and OptionBean objects on every call and returns them in question order, so callers can change
 * selectScore without affecting later calls. Each option carries a score, and within every
 * question the scores are 1 through the option count, each used once.
 */
package com.example.administrator.dmtest.bean;

import java.util.ArrayList;
import java.util.List;

public class TestBean {

    public String title;
    public List<OptionBean> optionBeanList;
    /**
     * getTestModel never sets this, so it starts at 0; with the scores below, a fully answered
     * quiz totals between 6 and 30 (six questions of 6, 4, 4, 6, 4 and 6 options).
     */
    public int selectScore;

    /**
     * Reuses the optionBeans and optionBean locals across questions; each question gets a new
     * ArrayList first, so no two questions share an option list.
     */
    public static List<TestBean> getTestModel() {
        List<TestBean> testBeanList = new ArrayList<>();
        TestBean testBean;
        List<OptionBean> optionBeans;
        OptionBean optionBean;

        testBean = new TestBean();
        testBean.title = "一、如果你要去野外露营，你最需要准备什么？";
        // Options keep insertion order, which differs from score order: the six scores here run 2,
        // 6, 5, 4, 1, 3.
        optionBeans = new ArrayList<>();
        optionBean = new OptionBean("小刀", 2);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("相机", 6);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("灭蚊器", 5);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("防晒霜", 4);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("水和干粮", 1);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("帐篷", 3);
        optionBeans.add(optionBean);
        // Must come before optionBeans is rebound to the next question's list, or this question
        // would get the wrong options.
        testBean.optionBeanList = optionBeans;

        // Four options scored 3, 1, 4, 2, so this question adds 1 to 4 points.
        TestBean testBean2 = new TestBean();
        testBean2.title = "二、_西岭千秋雪，_东吴万里船。";
        optionBeans = new ArrayList<>();
        optionBean = new OptionBean("心含/眼藏", 3);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("既辞/才下", 1);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("漫漫/依稀", 4);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("书中/笔下", 2);
        optionBeans.add(optionBean);
        testBean2.optionBeanList = optionBeans;

        TestBean testBean3 = new TestBean();
        testBean3.title = "三、你会做饭吗？";
        optionBeans = new ArrayList<>();
        optionBean = new OptionBean("会", 4);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("做的一般", 3);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("初学不久", 1);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("不会", 2);
        optionBeans.add(optionBean);
        testBean3.optionBeanList = optionBeans;

        TestBean testBean4 = new TestBean();
        testBean4.title = "四、“海洋”这个词的最佳搭配是？";
        optionBeans = new ArrayList<>();
        optionBean = new OptionBean("眼睛", 6);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("森林", 4);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("洋流", 2);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("天空", 5);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("鱼群", 3);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("海景房", 1);
        optionBeans.add(optionBean);
        testBean4.optionBeanList = optionBeans;

        TestBean testBean5 = new TestBean();
        testBean5.title = "五、__人去旅行最开心啦！";
        optionBeans = new ArrayList<>();
        optionBean = new OptionBean("一个", 4);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("两个", 2);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("全家", 3);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("一百个", 1);
        optionBeans.add(optionBean);
        testBean5.optionBeanList = optionBeans;

        TestBean testBean6 = new TestBean();
        testBean6.title = "六、喜欢哪一类型的游戏？";
        optionBeans = new ArrayList<>();
        optionBean = new OptionBean("竞技对战", 1);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("策略经营", 2);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("动作打斗", 3);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("冒险解密", 4);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("回合卡牌", 5);
        optionBeans.add(optionBean);
        optionBean = new OptionBean("轻松休闲", 6);
        optionBeans.add(optionBean);
        testBean6.optionBeanList = optionBeans;

        // Questions are added only after all six are built, first to sixth, so index 0 is question
        // one.
        testBeanList.add(testBean);
        testBeanList.add(testBean2);
        testBeanList.add(testBean3);
        testBeanList.add(testBean4);
        testBeanList.add(testBean5);
        testBeanList.add(testBean6);
        return testBeanList;

    }

    /**
     * Static nested, so options can be created without a TestBean; name and score are public and
     * set once by the constructor.
     */
    public static class OptionBean {
        public String name;
        public int score;

        public OptionBean(String name, int score) {
            this.name = name;
            this.score = score;
        }
    }
}
