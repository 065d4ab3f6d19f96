package cysanex.com.listenenglishcoursestow;

/**
 * Formats and converts playback times in milliseconds; holds no state between calls.
 */
public class Utilities {


	/*
	 * Function to convert milliseconds time to Timer Format
	 * Hours:Minutes:Seconds
	 */
	public String milliSecondsToTimer(long milliseconds){
		String finalTimerString = "";
		String secondsString = "";

		// Convert total duration time into time
		int hours = (int)( milliseconds / (1000*60*60));
		// Example: 3,723,000 ms gives 1 hour, 2 minutes and 3 seconds, shown as "1:2:03". Minutes
		// are never zero-padded, and hours appear only when nonzero.
		int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
		int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
		// Add hours if there
		if(hours > 0){
			finalTimerString = hours + ":";
		}

		// Prepending 0 to seconds if it is one digit
		if(seconds < 10){
			secondsString = "0" + seconds;
		}else{
			secondsString = "" + seconds;}

		finalTimerString = finalTimerString + minutes + ":" + secondsString;
		// return timer string
		return finalTimerString;
	}

    /**
     * Function to get Progress percentage
     * @param currentDuration
     * @param totalDuration
     * */
    public int getProgressPercentage(long currentDuration, long totalDuration){
        // Both times are cut to whole seconds before dividing, so 90,500 of 181,000 ms gives
        // 90/181, which is 49. A total under 1000 ms divides by zero: the result is 0 at zero
        // progress and Integer.MAX_VALUE otherwise.
        Double percentage;

        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // calculating percentage
        percentage =(((double)currentSeconds)/totalSeconds)*100;

        // return percentage
        return percentage.intValue();
    }
	/**
	 * Function to change progress to timer
	 * @param progress -
	 * @param totalDuration
	 * returns current duration in milliseconds
	 * */
	public int progressToTimer(int progress, int totalDuration) {
		int currentDuration;
		// The total is cut to whole seconds first, so progress 50 of 181,000 ms gives 90 s,
		// returned as 90,000 ms.
		totalDuration = totalDuration / 1000;
		currentDuration = (int) ((((double)progress) / 100) * totalDuration);

		// return current duration in milliseconds
		return currentDuration * 1000;
	}
}
