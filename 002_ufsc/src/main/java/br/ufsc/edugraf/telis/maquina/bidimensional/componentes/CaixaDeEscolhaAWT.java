package br.ufsc.edugraf.telis.maquina.bidimensional.componentes;

import br.ufsc.edugraf.telis.maquina.palavras.Lista;

/**
 * Shadow object for a choice box; itens is package-private, unlike texto.
 */
public class CaixaDeEscolhaAWT extends Componente
{
   // atributos	  
  // o texto da caixa de escolha
  public String texto = null;
  // o itens percorridos quando o usu?rio aciona a caixa de escolha
  Lista itens = null;

}
