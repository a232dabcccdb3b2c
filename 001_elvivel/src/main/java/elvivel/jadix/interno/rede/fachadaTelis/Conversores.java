/*
 * Converts between this project's Palavra lists and Telis word lists in both directions, recursing
 * into nested lists. DisseminadorDeEventos uses the first method to build outgoing stimuli and
 * filters. It uses the second to turn matched incoming stimuli back into Palavra lists for
 * handlers.
 */
package elvivel.jadix.interno.rede.fachadaTelis;

import br.ufsc.edugraf.telis.maquina.palavras.Comando;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.ListaManipulavel;
import br.ufsc.edugraf.telis.maquina.palavras.Numero;
import br.ufsc.edugraf.telis.maquina.palavras.Texto;

import elvivel.jadix.tiposPrimitivos.Palavra;

import java.util.ArrayList;
import java.util.List;

public class Conversores
{
	/**
	 * Symbols and generic types both become a Comando built from comoTexto. A generic type read
	 * back through transformarListaTelisEmLista therefore comes out as a symbol. The tests expect
	 * the generic number type to become a Comando named número.
	 */
	public static Lista transformarListaEmListaTelis(List<Palavra> estimulo)
	{
		ListaManipulavel estimuloTransformado = new ListaManipulavel();
		
		for (Palavra palavra : estimulo)
		{
			if(palavra.éNumero())
				estimuloTransformado.adicionar(palavra.comoNumero());
			else if (palavra.éTexto())
				estimuloTransformado.adicionar(palavra.comoTexto());
			else if(palavra.éSimbolo())
				estimuloTransformado.adicionar(new Comando(palavra.comoTexto()));
			else if(palavra.éLista())
				estimuloTransformado.adicionar(transformarListaEmListaTelis(palavra.comoLista()));
			else if(palavra.éTipoGenerico())
				estimuloTransformado.adicionar(new Comando(palavra.comoTexto()));
			else assert false : "Tipo não encontrado.";
		}
		
		return estimuloTransformado;
	}
	
	public static List<Palavra> transformarListaTelisEmLista(Lista estimulo)
	{
		List<Palavra> listaTransformada = new ArrayList<Palavra>(estimulo.tamanho());
		
		// Telis lists are indexed from 1, so the loop runs from 1 through tamanho inclusive; a
		// three-word list visits indices 1, 2 and 3.
		for(int i =1;i<=estimulo.tamanho();i++)
		{
			br.ufsc.edugraf.telis.maquina.palavras.Palavra palavra = estimulo.obterElemento(i);
			
			if(palavra instanceof Numero)
			{
				listaTransformada.add(Palavra.criarNumero(((Numero)palavra).obterValor()));
			}
			else if(palavra instanceof Texto) 
			{
				listaTransformada.add(Palavra.criarTexto(((Texto)palavra).obterTexto()));
			}
			else if(palavra instanceof Comando) 
			{
				listaTransformada.add(Palavra.criarSimbolo(palavra.toString()));
			}
			else if(palavra instanceof Lista)
			{
				listaTransformada.add(Palavra.criarLista(transformarListaTelisEmLista((Lista)palavra)));
			}
			else assert false : "Tipo não encontrado.";
		}
		
		return listaTransformada;
	}
}
