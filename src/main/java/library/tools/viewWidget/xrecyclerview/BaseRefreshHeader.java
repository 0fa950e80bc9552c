package library.tools.viewWidget.xrecyclerview;

interface BaseRefreshHeader {

        /**
         * These are header states 0 to 3. Keep the values distinct so each state can be told apart
         * by its int.
         */
        int STATE_NORMAL = 0;//正常
        int STATE_RELEASE_TO_REFRESH = 1;//释放刷新
        int STATE_REFRESHING = 2;//刷新中
        int STATE_DONE = 3;//刷新完成

        /**
         * This method will be invoked when the list is scrolled
         * @param delta 移动距离
         */
        void onMove(float delta);

        /**
         * This method is for pulldown action
         * @return whether a refresh was triggered
         */
        boolean releaseAction();

        /**
         * To refresh complete
         */
        void refreshComplete();
}
