/*
 * Static helpers that pause the current thread for a given number of seconds and draw a random
 * integer between two inclusive bounds.
 */
package elvivel.jadix.primitivas;

import java.util.Random;

public class Primitiva {

	public static void descansar(double tempoEmSegundos) {
        try {
        	// Seconds are turned into milliseconds and truncated toward zero, so 1.5 sleeps 1500
        	// ms and 0.0004 sleeps 0 ms.
        	Thread.sleep((long) (tempoEmSegundos * 1000));
        } catch (InterruptedException e) {
        	// Sets the interrupt flag again so that callers can still see the interruption after
        	// the sleep ends early.
        	Thread.currentThread().interrupt();
        }
	}
	
	public static int gerarAleatório(int extremoInferior, int extremoSuperior) {
		assert extremoSuperior > extremoInferior : "extremo superior deve ser maior que o extremo inferior!";
		int tamanhoDoIntervalo = extremoSuperior - extremoInferior;
		// Both bounds are inclusive: for 5 and 30 the size is 25, nextInt(26) gives 0 to 25, and
		// adding 5 gives 5 to 30.
		return new Random().nextInt(tamanhoDoIntervalo + 1) + extremoInferior;
	}
}
