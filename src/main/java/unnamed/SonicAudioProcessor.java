/*
 * Changes the speed, pitch and sample rate of 16-bit PCM audio by running it through a
 * SonicStream. configure records the formats and marks a pending configuration. flush then builds
 * a new stream, or clears the existing one, when the processor is active. queueInput copies frames
 * into the stream and processes them, and getOutput drains the processed frames into a reused
 * direct buffer. queueEndOfStream pads the input with silence and trims the output, and isEnded
 * reports when everything has been drained.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class SonicAudioProcessor implements AudioBufferProcessor {

	/**
	 * isActive treats speed and pitch within 0.0001 of 1.0 as unchanged.
	 */
	public float speed;
	public float pitch;
	public AudioFormat2 inputAudioFormat;
	public AudioFormat2 outputAudioFormat;
	public AudioFormat2 activeInputFormat;
	public AudioFormat2 activeOutputFormat;
	public boolean pendingConfiguration;
	public SonicStream sonicStream;
	public ByteBuffer buffer;
	public ShortBuffer shortBuffer;
	public ByteBuffer outputBuffer;
	public long inputBytes;
	public long outputBytes;
	public boolean inputEnded;

	/**
	 * Hands each processed chunk out once; a later call with no new stream output returns
	 * EMPTY_BUFFER. The direct buffer is replaced only when it is too small.
	 */
	@Override
	public final ByteBuffer getOutput() {
		if (sonicStream != null) {
			int outputChannelCount = sonicStream.channelCount;
			int availableFrames = sonicStream.outputFrameCount;
			Checks.checkState(availableFrames >= 0);
			// Each 16-bit sample takes 2 bytes, so 100 stereo frames need 100 × 2 × 2 = 400 bytes.
			int availableBytes = availableFrames * outputChannelCount * 2;
			if (availableBytes > 0) {
				if (buffer.capacity() < availableBytes) {
					buffer = ByteBuffer.allocateDirect(availableBytes).order(ByteOrder.nativeOrder());
					shortBuffer = buffer.asShortBuffer();
				} else {
					((Buffer) buffer).clear();
					((Buffer) shortBuffer).clear();
				}
				ShortBuffer outputShortBuffer = shortBuffer;
				Checks.checkState(sonicStream.outputFrameCount >= 0);
				// The buffer always holds at least availableBytes, so framesToRead equals
				// availableFrames and the stream's output is fully drained here, leaving
				// remainingFrames at 0.
				int framesToRead = Math.min(outputShortBuffer.remaining() / outputChannelCount,
						sonicStream.outputFrameCount);
				short[] outputArray = sonicStream.outputBuffer;
				outputShortBuffer.put(outputArray, 0, framesToRead * outputChannelCount);
				int remainingFrames = sonicStream.outputFrameCount - framesToRead;
				sonicStream.outputFrameCount = remainingFrames;
				short[] array = sonicStream.outputBuffer;
				// Shift the frames that were not read to the start of the output buffer
				System.arraycopy(array, framesToRead * outputChannelCount, array, 0, remainingFrames * outputChannelCount);
				outputBytes += (long) availableBytes;
				((Buffer) buffer).limit(availableBytes);
				outputBuffer = buffer;
			}
		}
		ByteBuffer output = outputBuffer;
		outputBuffer = EMPTY_BUFFER;
		return output;
	}

	@Override
	public final void queueInput(ByteBuffer inputBuffer) {
		if (!inputBuffer.hasRemaining()) {
			return;
		}

		SonicStream sonicStream = this.sonicStream;

		// The short view reads independently of inputBuffer's position, so the source position is
		// advanced by hand once the copy is done.
		ShortBuffer shortBuffer = inputBuffer.asShortBuffer();
		int inputBytes = inputBuffer.remaining();
		this.inputBytes += inputBytes;
		int value = inputBytes / 2;
		int value1 = sonicStream.channelCount;
		int framesPerChannel = value / value1;
		// The result is stored back into the stream before frames are copied into it.
		short[] enlarged = sonicStream.inputBuffer = sonicStream.ensureSpaceForAdditionalFrames(sonicStream.inputBuffer,
				sonicStream.inputFrameCount, framesPerChannel);
		int numFloats = framesPerChannel * value1 * 2;
		int index = sonicStream.inputFrameCount;
		shortBuffer.get(enlarged, index * value1, numFloats / 2);
		sonicStream.inputFrameCount += framesPerChannel;
		sonicStream.processStreamInput();

		((Buffer) inputBuffer).position(inputBuffer.position() + inputBytes);
	}

	@Override
	public final AudioFormat2 configure(AudioFormat2 inputAudioFormat) throws
																	  AudioProcessor.UnhandledAudioFormatException {
		// Only encoding code 2 is accepted. The output keeps the input's sample rate and channel
		// count, and pendingConfiguration tells the next flush to build a new SonicStream.
		if (inputAudioFormat.encoding != 2) {
			throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
		} else {
			int outputSampleRateHz = inputAudioFormat.sampleRate;
			this.inputAudioFormat = inputAudioFormat;
			AudioFormat2 outputAudioFormat =
					new AudioFormat2(outputSampleRateHz, inputAudioFormat.channelCount, 2);
			this.outputAudioFormat = outputAudioFormat;
			pendingConfiguration = true;
			return outputAudioFormat;
		}
	}

	@Override
	public final void queueEndOfStream() {
		SonicStream sonicStream = this.sonicStream;
		if (sonicStream != null) {
			int remainingFrameCount = sonicStream.inputFrameCount;
			float inputSpeed = sonicStream.speed;
			float newRate = sonicStream.pitch;
			double rateTimesPitch = sonicStream.rate * newRate;
			int remainingToCopy = sonicStream.remainingInputToCopyFrameCount;
			// Example: no pending output, 1000 input frames, nothing left to copy, speed 2, pitch
			// 1, rate 1, no error or pitch frames: 1000 / 2 = 500, and adding 0.5 before
			// truncating gives 500 frames.
			int expectedOutputFrames = sonicStream.outputFrameCount
					+ (int) (((double) (remainingFrameCount - remainingToCopy) / (inputSpeed / newRate)
							+ remainingToCopy + sonicStream.accumulatedSpeedAdjustmentError
							+ sonicStream.pitchFrameCount) / rateTimesPitch + 0.5);
			sonicStream.accumulatedSpeedAdjustmentError = 0.0;
			short[] array = sonicStream.inputBuffer;
			// Pad the input with silence so that the remaining frames get processed
			int paddingFrameCount = sonicStream.maxRequiredFrameCount * 2;
			int currentFrameCount = remainingFrameCount;
			int newCapacity = paddingFrameCount + currentFrameCount;
			short[] enlargedArray = sonicStream.ensureSpaceForAdditionalFrames(array, currentFrameCount, newCapacity);
			sonicStream.inputBuffer = enlargedArray;
			int channelCount = sonicStream.channelCount;
			// Writes zeros for paddingFrameCount frames of every channel, starting right after the
			// existing input frames.
			for (int i = 0; i < paddingFrameCount * channelCount; i++) {
				sonicStream.inputBuffer[currentFrameCount * channelCount + i] = 0;
			}
			sonicStream.inputFrameCount = paddingFrameCount + sonicStream.inputFrameCount;
			sonicStream.processStreamInput();
			// Output past the estimate comes from the padding; the result is clamped so the count
			// is never negative.
			if (sonicStream.outputFrameCount > expectedOutputFrames) {
				sonicStream.outputFrameCount = Math.max(expectedOutputFrames, 0);
			}
			// Clears the input-side counters so the padding is not processed again.
			sonicStream.inputFrameCount = 0;
			sonicStream.remainingInputToCopyFrameCount = 0;
			sonicStream.pitchFrameCount = 0;
		}
		inputEnded = true;
	}

	@Override
	public final boolean isEnded() {
		if (inputEnded) {
			SonicStream sonicStream = this.sonicStream;
			if (sonicStream != null) {
				Checks.checkState(sonicStream.outputFrameCount >= 0);
				if (sonicStream.outputFrameCount * sonicStream.channelCount * 2 != 0) {
					return false;
				}
			}
			return true;
		} else {
			return false;
		}
	}

	@Override
	public final boolean isActive() {
		// A sample rate of -1 returns false. Otherwise the processor is active when speed or pitch
		// differs from 1.0 by at least 0.0001, or when the two sample rates differ.
		if (outputAudioFormat.sampleRate != -1) {
			return !(Math.abs(speed - 1.0F) < 0.0001F) ||
				   !(Math.abs(pitch - 1.0F) < 0.0001F) ||
				   outputAudioFormat.sampleRate != inputAudioFormat.sampleRate;
		} else {
			return false;
		}
	}

	@Override
	public final void flush() {
		if (isActive()) {
			activeInputFormat = inputAudioFormat;
			activeOutputFormat = outputAudioFormat;
			if (pendingConfiguration) {
				sonicStream = new SonicStream(
						activeInputFormat.sampleRate,
						activeInputFormat.channelCount,
						speed,
						pitch,
						outputAudioFormat.sampleRate);
			} else if (sonicStream != null) {
				SonicStream sonicStream = this.sonicStream;
				sonicStream.inputFrameCount = 0;
				sonicStream.outputFrameCount = 0;
				sonicStream.pitchFrameCount = 0;
				sonicStream.oldRatePosition = 0;
				sonicStream.newRatePosition = 0;
				sonicStream.remainingInputToCopyFrameCount = 0;
				sonicStream.prevPeriod = 0;
				sonicStream.prevMinDiff = 0;
				sonicStream.minDiff = 0;
				sonicStream.maxDiff = 0;
				sonicStream.accumulatedSpeedAdjustmentError = 0.0;
			}
		}
		outputBuffer = EMPTY_BUFFER;
		inputBytes = 0;
		outputBytes = 0;
		inputEnded = false;
	}

	@Override
	public final void reset() {
		speed = 1.0F;
		pitch = 1.0F;
		inputAudioFormat = AudioFormat2.NOT_SET;
		outputAudioFormat = AudioFormat2.NOT_SET;
		activeInputFormat = AudioFormat2.NOT_SET;
		activeOutputFormat = AudioFormat2.NOT_SET;
		buffer = EMPTY_BUFFER;
		shortBuffer = buffer.asShortBuffer();
		outputBuffer = buffer;
		sonicStream = null;
		pendingConfiguration = false;
		inputBytes = 0;
		outputBytes = 0;
		inputEnded = false;
	}
}
