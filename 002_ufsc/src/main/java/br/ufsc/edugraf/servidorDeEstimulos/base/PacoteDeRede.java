/*
 * Pairs a command with an optional tuple. It is the unit queued by FilaDeEnvio, written by
 * TelisOutputStream and rebuilt by TelisInputStream.
 */
package br.ufsc.edugraf.servidorDeEstimulos.base;

import br.ufsc.edugraf.servidorDeEstimulos.Tupla;

public class PacoteDeRede {
	private ComandoDoPacoteDeRede comando = null;
	private Tupla parametro = null;

	public PacoteDeRede(ComandoDoPacoteDeRede comando, Tupla estimulo) {
		// The writer always reads the command's code, whereas a null tuple is allowed and travels
		// as the NULO marker.
		if (comando == null) {
			throw new IllegalArgumentException("Comando nulo");
		}
		this.comando = comando;
		this.parametro = estimulo;
	}

	public String toString() {
		StringBuffer buffer = new StringBuffer();

		buffer.append("Comando: ");
		buffer.append(obterComando());

		buffer.append(" Parametro: ");
		buffer.append(obterParametro());

		return buffer.toString();
	}

	public ComandoDoPacoteDeRede obterComando() {
		return comando;
	}

	public Tupla obterParametro() {
		return parametro;
	}

}
