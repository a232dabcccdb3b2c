package br.ufsc.edugraf.telis.util.estruturasDeDados;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import br.ufsc.edugraf.telis.maquina.NormalizadorDeNomesTelis;
import br.ufsc.edugraf.telis.maquina.NormalizadorTelis;

/**
 * Elementos com nome, na ordem em que foram adicionados. Os nomes são normalizados, então
 * fixarÍcone e FIXARICONE são a mesma chave. Toda mudança marca o dicionário como mudado, para que
 * notifyObservers avise os observadores.
 */
public class Dicionario extends Observable {

	private final NormalizadorTelis normalizador = new NormalizadorDeNomesTelis();
	private final List<String> chaves = new ArrayList<String>();
	private final List<Object> elementos = new ArrayList<Object>();

	public synchronized Object obterElemento(String nome) {
		int i = chaves.indexOf(normalizador.normalizarNomeDeElementoTelis(nome));
		return i == -1 ? null : elementos.get(i);
	}

	public synchronized Object obterElemento(int i) {
		return elementos.get(i);
	}

	/**
	 * Um nome já presente tem seu elemento substituído.
	 */
	public synchronized void adicionarElemento(String nome, Object elemento) {
		String chave = normalizador.normalizarNomeDeElementoTelis(nome);
		int i = chaves.indexOf(chave);
		if (i == -1) {
			chaves.add(chave);
			elementos.add(elemento);
		} else {
			elementos.set(i, elemento);
		}
		setChanged();
	}

	public synchronized void removerDescritor(String nome) {
		int i = chaves.indexOf(normalizador.normalizarNomeDeElementoTelis(nome));
		if (i != -1)
			remover(i);
	}

	public synchronized void removerElemento(Object elemento) {
		int i = elementos.indexOf(elemento);
		if (i != -1)
			remover(i);
	}

	private void remover(int i) {
		chaves.remove(i);
		elementos.remove(i);
		setChanged();
	}

	/**
	 * Visita uma cópia dos elementos, então o visitante pode mudar o dicionário.
	 */
	public void receberVisitante(Visitante visitante) {
		Object[] copia;
		synchronized (this) {
			copia = elementos.toArray();
		}
		for (Object elemento : copia)
			visitante.visitar(elemento);
	}

	public synchronized int tamanho() {
		return elementos.size();
	}

	public synchronized void limpar() {
		chaves.clear();
		elementos.clear();
		setChanged();
	}
}
